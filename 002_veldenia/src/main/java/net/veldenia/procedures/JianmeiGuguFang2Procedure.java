/*
 * Advances one step of a counted crafting session for the item JIANMEIGU, using the entity's
 * attachment data and two scoreboard flags. While LianGu is set, each call refreshes an effect and
 * counts lg_ke. When GuFang is 618, lg_ke drives the progress value LianGuJinDu through two
 * windows, where exact stacks must sit in menu slots 0 to 7, and through deadlines at 40 and 70
 * that end the session with damage. At 100 the session closes and, if both flags are set, rolls
 * for success, which puts the product into slot 9 and handles the stacks kept in slots 10 to 17.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members: execute is the entry point, and the two private helpers are called only
 * from it.
 */
public class JianmeiGuguFang2Procedure {
	/**
	 * Meant to be called again and again for the same entity. Each check reads entity.getData
	 * afresh, so a write made earlier in a call is seen by every later check in that call. A null
	 * entity returns at once. world is used only for the damage type holder and for the
	 * enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set. Every reset block below clears it, which stops all
		// further work until LianGu is set again from elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks, so it stays active only while execute keeps being called.
			// It is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls made while LianGu is set, whatever GuFang holds.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, addition and deadline logic below runs only when GuFang equals 618.
			// With any other value lg_ke keeps growing and has no effect.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 618) {
				// Progress advances when lg_ke divided by 20 reaches 1.5, and lg_ke then restarts
				// at 0. With floating division that takes 30 increments per step, so 100 steps
				// take 3000 calls. With integer division the quotient must reach 2, which takes 40
				// increments.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Progress rises by one per threshold, so each addition window, 20 to 40
						// and 50 to 70, stays open across 21 progress values.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is tested before the addition and deadline checks. Its reset sets
				// progress to 0 and clears LianGu, so none of the later checks can fire in the
				// same call. If either flag is not 1, the session ends with this reset alone: no
				// product, no damage and no message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, GuFang and LianGu are cleared before the roll, so the session
						// ends whichever way the roll goes.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore reads a missing objective as 0, so both flags must read
					// exactly 1 for the roll to happen.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. Since Math.random is
						// below 1, a total of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is a fresh single stack, delivered only when the open
							// menu is a MenuAccessor.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot change or the inventory change
								// to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent on the server side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both flags go back to 0, so a later session must make both
								// additions again. If the objective does not exist yet, it is
								// created as a dummy integer objective. The score entry is keyed
								// by the entity's scoreboard name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							// On success the stacks kept in slots 10 to 17 are consumed: they are
							// cleared and not given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is copied with its count
							// and handed to the player before all eight are cleared, so kept
							// stacks come back instead of being lost. Entities that are not
							// players skip these blocks.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read from the same slot by getAmountInGUISlot, so
								// the copy keeps the full stack size.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing runs only after all eight gives, because each give works
							// from a copy taken while its slot still held the stack.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The failure damage is generic and equals zhuanshu × 10, for example
							// 30 when zhuanshu is 3.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is not lowered by the damage but set outright to
								// zuida_hunpo minus the same amount. So zuida_hunpo 100 and
								// zhuanshu 3 leave hunpo at 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flags are cleared on failure too, the same as on success.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
						}
					}
				}
				// First addition window: progress between 20 and 40 inclusive, with flag 1 not yet
				// set. Slots 0 to 2 must be empty, slot 3 must hold exactly 64 GUCAIYUANSHI, slots
				// 4 and 5 one JIAN_QI_GU_2 each, and slots 6 and 7 one JIAN_YING_GU_2 each. Any
				// other count fails the match. For a non-player every slot reads as empty, so slot
				// 3 never matches. This check runs before the deadline at 40, so a correct
				// placement in the call that reaches 40 still counts.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 2) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 64
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
						&& getAmountInGUISlot(entity, 5) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
						&& getAmountInGUISlot(entity, 6) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
						&& getAmountInGUISlot(entity, 7) == 1) == true) {
					{
						// Setting flag 1 closes this window for later calls and keeps the deadline
						// at 40 from firing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(1);
					}
					// Each of slots 3 to 7 whose stack has a nonzero level of the ben_ming_gu or
					// lian_gu_shi_bao_liu enchantment is copied, with its count, into the slot ten
					// higher (3 to 13, up to 7 to 17) before the inputs are cleared. getOrThrow
					// throws if either enchantment key is not in the registry.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						// The ternary binds _mn because _menu is already bound by the enclosing
						// condition.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from the source slot, so slot 3's 64 carries over in
						// full to slot 13.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// All eight inputs are cleared once the flag is set. Stacks in slots 3 to 7
					// that were not copied are consumed, while slots 0 to 2 were required to be
					// empty.
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second addition window: progress between 50 and 70 inclusive, with flag 2 not
				// yet set. Slots 0, 1 and 2 must each hold exactly 64 GUCAIYUANSHI, and slots 3 to
				// 7 must be empty. As with the first window, this check runs before its deadline
				// at 70.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
						&& getAmountInGUISlot(entity, 0) == 64
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
						&& getAmountInGUISlot(entity, 1) == 64
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
						&& getAmountInGUISlot(entity, 2) == 64
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) == true) {
					{
						// Setting flag 2 keeps the deadline at 70 from firing and closes this
						// window for later calls.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(1);
					}
					// The inputs are consumed without any copy into slots 10 to 17, unlike the
					// first addition.
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Deadline for the first addition: reaching progress 40 without flag 1 fails the
				// session. Because the reset below clears LianGu, this fires once, even though
				// progress stays at 40 across several calls while lg_ke refills. The stacks kept
				// in slots 10 to 17 are given back before those slots are cleared.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						for (int _i = 10; _i <= 17; _i++) {
							// The copy is taken before the slot is emptied, so the stack handed
							// over is detached from the slot.
							ItemStack _setstack = _menu.getSlots().get(_i).getItem().copy();
							_menu.getSlots().get(_i).set(ItemStack.EMPTY);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second addition: reaching progress 70 without flag 2 fails the
				// session. It deals the same damage, resets hunpo, sends the message, returns
				// slots 10 to 17 and resets the session, just as the deadline at 40 does. Stacks
				// kept from the first addition come back to the player here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
						for (int _i = 10; _i <= 17; _i++) {
							ItemStack _setstack = _menu.getSlots().get(_i).getItem().copy();
							_menu.getSlots().get(_i).set(ItemStack.EMPTY);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(0);
					}
					{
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
	 * Reads a flag by objective name for the entity's scoreboard name. A missing objective returns
	 * 0 and is not created. An existing objective gets a score entry if the entity has none, and
	 * that new entry reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		ScoreAccess _sc = scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective) : null;
		return _sc != null ? _sc.get() : 0;
	}

	/**
	 * Returns the count in the given slot of the open menu, or 0 when the entity is not a player
	 * or its open menu is not a MenuAccessor. An empty stack reports a count of 0, which is why
	 * the empty-slot checks pair the AIR item test with a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
