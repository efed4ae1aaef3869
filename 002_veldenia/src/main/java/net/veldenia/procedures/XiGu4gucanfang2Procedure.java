/*
 * Drives one step of a multi-stage refinement for the entity each time it is called, so it must be
 * called repeatedly to make progress. While the LianGu flag is set it refreshes a short effect and
 * counts calls in lg_ke; for GuFang 566 it turns that count into LianGuJinDu progress. Between
 * progress 20–40 and 50–70 the open MenuAccessor menu must hold an exact material set in slots
 * 0–7, and each accepted set flips a scoreboard objective to 1. At 100 a random roll either places
 * XI_GU_4 in slot 9 or damages the player and returns the items kept in slots 10–17. State carried
 * between calls lives only in the attached player variables, the two objectives and the menu
 * slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields: every piece of state the procedure reads or writes is fetched from the entity,
 * its level's scoreboard or its open menu on each call.
 */
public class XiGu4gucanfang2Procedure {
	/**
	 * Returns silently for a null entity; any other entity passes, but slot work, messages and
	 * item handouts only happen for a Player whose open menu is a MenuAccessor, while the variable
	 * updates and damage apply to any entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless a run is active; every branch that ends a run clears LianGu, so
		// later calls fall through here until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks with amplifier 0, so it stays on the entity only
			// while calls keep arriving within that window; the two false flags turn off its
			// ambient and particle display.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call of an active run, even when GuFang is not 566,
				// so other recipes share this counter.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 566 selects this recipe; with any other value the call ends after the
			// effect and counter update above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 566) {
				// Progress advances by one each time lg_ke divided by 20 reaches 1.5, and the
				// counter restarts at 0, so the speed of the run is set by how often this method
				// is called.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing lg_ke here, in the same block as the increment, keeps the two
						// fields in step: each progress point costs a fresh run of the counter.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the increment so a run ends on the call that reaches 100;
				// the variables are reset before the outcome, so even when either objective is not
				// 1 the run simply stops with no item, damage or message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-way material stages must have been completed
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4 plus 0.0005 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point; with liupai_liandao 200 and LianGuChengGongLv
						// 10 that is 0.4 + 0.1 + 0.1 = 0.6, and once the sum reaches 1 the roll
						// always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _plrSlotAccess
									&& (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck9)) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack11 = new ItemStack(VeldeniaModItems.XI_GU_4.get()).copy();
								// Forces a single product regardless of the stack's default count.
								_setstack11.setCount(1);
								// Slot 9 is only written when empty, so an item left there from an
								// earlier run is never overwritten; the new product goes through
								// giveItemToPlayer instead.
								if ((_slotCheck9.getSlots().get(9)).getItem().isEmpty())
									(_slotCheck9.getSlots().get(9)).set(_setstack11);
								else
									ItemHandlerHelper.giveItemToPlayer(_plrSlotAccess, _setstack11);
								// Pushes the changed slot contents to the client so the open
								// screen shows the product at once.
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
							// The message is only sent on the server side, so a client-side call
							// produces no duplicate text.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success permanently adds 8 to liupai_liandao, which in turn
								// raises the success chance of later runs by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand, as a dummy integer
								// objective, so the following set call never runs against a
								// missing objective; setting it to 0 lets the next run require
								// both stages again.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料1"),
											net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料2"),
											net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items kept aside in slots 10–17 are consumed: they
							// are cleared without being handed back.
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck16)) {
								(_slotCheck16.getSlots().get(10)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(11)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(12)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(13)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(14)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(15)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(16)).set(ItemStack.EMPTY);
								(_slotCheck16.getSlots().get(17)).set(ItemStack.EMPTY);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the retained items in slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Returns a copy of each kept stack from slots 10–17 with its
								// count taken from getAmountInGUISlot; when the menu is not a
								// MenuAccessor both the item and the count come back empty.
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess
										? _slotsAccess.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots must be cleared after the copies are handed out, otherwise
							// the player would keep both the returned copies and the originals in
							// the menu.
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck65)) {
								(_slotCheck65.getSlots().get(10)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(11)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(12)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(13)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(14)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(15)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(16)).set(ItemStack.EMPTY);
								(_slotCheck65.getSlots().get(17)).set(ItemStack.EMPTY);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu times 10 of generic damage; with zhuanshu
							// 3 the entity takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value: with zuida_hunpo 100 and zhuanshu 3 it becomes 70
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both objectives are reset so the player must redo both stages in
								// the next run.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料1"),
											net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料2"),
											net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-way material stage, accepted between progress 20 and 40
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// Every count must match exactly: slots 0–2 empty, 30 SANZHUANYUANQI in slot
					// 3, one QICHONGGU in slot 4, one XI_GU in slot 5, and five each of
					// SANZHUANFENGQI and HEYU_3 in slots 6 and 7; 31 in slot 3 is rejected.
					// Without a MenuAccessor menu each slot reads as empty, so slot 3 fails and
					// the stage cannot be completed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 1) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 2) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SANZHUANYUANQI.get()
									&& getAmountInGUISlot(entity, 3) == 30 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.QICHONGGU.get()
									&& getAmountInGUISlot(entity, 4) == 1 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.XI_GU.get()
									&& getAmountInGUISlot(entity, 5) == 1 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SANZHUANFENGQI.get()
									&& getAmountInGUISlot(entity, 6) == 5 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.HEYU_3.get()
									&& getAmountInGUISlot(entity, 7) == 5 ? 1 : 0) == 1) {
						{
							// Setting the objective to 1 makes the guard above skip this stage on
							// later calls, so the materials are taken only once per run.
							Entity _ent = entity;
							net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
							net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料1"),
										net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The same value is later read by the completion check at progress 100
							// and by the progress-40 deadline check.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside in slots 13-17
						if (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							// The kept copy must be made before slots 0–7 are cleared below; slot
							// 3 maps to slot 13, and set replaces whatever slot 13 held.
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck79)) {
								ItemStack _setstack = ((entity instanceof Player _plSlot2 && _plSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
										? _slotsAccess2.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy());
								// The copy takes its count from the live slot, so all 30 items of
								// slot 3 are kept, not just one.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								(_slotCheck79.getSlots().get(13)).set(_setstack);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 4, which is kept in slot 14 when either enchantment
						// is present.
						if (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck93)) {
								ItemStack _setstack = ((entity instanceof Player _plSlot2 && _plSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
										? _slotsAccess2.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								(_slotCheck93.getSlots().get(14)).set(_setstack);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 5, kept in slot 15.
						if (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck107)) {
								ItemStack _setstack = ((entity instanceof Player _plSlot2 && _plSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
										? _slotsAccess2.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								(_slotCheck107.getSlots().get(15)).set(_setstack);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 6, kept in slot 16.
						if (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck121)) {
								ItemStack _setstack = ((entity instanceof Player _plSlot2 && _plSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
										? _slotsAccess2.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								(_slotCheck121.getSlots().get(16)).set(_setstack);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 7, kept in slot 17.
						if (((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck135)) {
								ItemStack _setstack = ((entity instanceof Player _plSlot2 && _plSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess2
										? _slotsAccess2.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								(_slotCheck135.getSlots().get(17)).set(_setstack);
								_plrSlotAccess.containerMenu.broadcastChanges();
							}
						}
						// The stage consumes all eight input slots; only the enchanted items
						// copied above survive, in slots 13–17.
						if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck147)) {
							(_slotCheck147.getSlots().get(0)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(1)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(2)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(3)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(4)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(5)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(6)).set(ItemStack.EMPTY);
							(_slotCheck147.getSlots().get(7)).set(ItemStack.EMPTY);
							_plrSlotAccess.containerMenu.broadcastChanges();
						}
					}
				}
				// Second mid-way material stage, accepted between progress 50 and 70
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// This stage wants three full stacks of 64 SANZHUANYUANQI in slots 0–2 and
					// slots 3–7 empty; a stack of 63 in any of the first three rejects it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SANZHUANYUANQI.get()
									&& getAmountInGUISlot(entity, 0) == 64 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SANZHUANYUANQI.get()
									&& getAmountInGUISlot(entity, 1) == 64 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SANZHUANYUANQI.get()
									&& getAmountInGUISlot(entity, 2) == 64 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0 ? 1 : 0) == 1
							&& ((entity instanceof Player _plSlot && _plSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccess ? _slotsAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0 ? 1 : 0) == 1) {
						{
							// Marking the stage done keeps this check from consuming a second set
							// during the rest of the 50–70 window.
							Entity _ent = entity;
							net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
							net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料2"),
										net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Unlike the first stage, nothing is kept aside here: all eight input
						// slots are simply emptied.
						if (entity instanceof Player _plrSlotAccess && (_plrSlotAccess.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheck172)) {
							(_slotCheck172.getSlots().get(0)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(1)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(2)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(3)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(4)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(5)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(6)).set(ItemStack.EMPTY);
							(_slotCheck172.getSlots().get(7)).set(ItemStack.EMPTY);
							_plrSlotAccess.containerMenu.broadcastChanges();
						}
					}
				}
				// Missing a material stage by its deadline fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// This runs after the first-stage check in the same call, so materials
					// accepted exactly at progress 40 still count and avoid this failure; the
					// damage and hunpo rule match the roll failure, e.g. zhuanshu 2 gives 20
					// damage.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the roll failure, hunpo is set to zuida_hunpo minus zhuanshu times
						// 10 rather than reduced from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10–17 is handed back as a full copy and emptied right after,
					// so no item is both returned and left in the menu; empty slots give empty
					// copies.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
						net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
									true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ending the run here clears LianGu, so the progress-70 check below and
						// all later calls do nothing until a new run starts.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second deadline mirrors the first: it runs after the second-stage check, so
				// a set accepted at exactly 70 still saves the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same hand-back loop as the first deadline: kept items from slots 10–17
					// return to the player and the slots are cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
						net.minecraft.world.scores.Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("中途加材料"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
									true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resets the run state exactly as the first deadline does, so both failure
						// paths leave the player ready for a fresh run.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist yet, so a player who never reached a stage reads
	 * as not done without any objective being created.
	 */
	private static int getEntityScore(String score, Entity entity) {
		net.minecraft.world.scores.Scoreboard _sc = entity.level().getScoreboard();
		net.minecraft.world.scores.Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry at 0 for a holder that has none, so reading a score
		// can also create that entry.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Reports 0 for any entity that is not a Player or whose open menu is not a MenuAccessor,
	 * which makes the exact-count checks fail for those cases.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr186 && _plr186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu186) {
			var itemstack = _menu186.getSlots().get(sltid).getItem();
			// An empty slot yields an empty stack, whose count is 0, so empty and missing slots
			// read the same.
			return itemstack == null ? 0 : itemstack.getCount();
		}
		return 0;
	}
}
