/*
 * Runs one step of a staged refinement whose state lives in the player's PLAYER_VARIABLES
 * attachment and in two per-player scoreboard objectives, so it makes progress only when called
 * again and again. Each call counts up lg_ke, and each time lg_ke reaches its threshold it is
 * reset and LianGuJinDu goes up by one. While LianGuJinDu is 20-40 and again while it is 50-70,
 * menu slots 0-7 are checked against a fixed material layout; a match consumes them and sets the
 * matching score to 1, and enchanted items are first copied aside into slots 10-17. A missing
 * score when progress is exactly 40 or 70 ends the run with damage and a penalty. At 100, if both
 * scores are 1, a random roll decides between placing a JUN_HAO_GU_5 and returning the set-aside
 * items with a heavier penalty. Within one call the order is: completion, first window, second
 * window, then the two deadline checks.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields; every value it reads or changes sits in the player's data attachment, the level
 * scoreboard or the open menu, so any number of players can be mid-run at once.
 */
public class JunHaoGu5GuFang2Procedure {
	/**
	 * Advances the run by one call's worth. A null entity is ignored, and nothing happens unless
	 * LianGu is set. Progress and checks run only while GuFang is 362. Every slot read and write
	 * goes through the player's open menu, and only when it is a VeldeniaModMenus.MenuAccessor.
	 * For any other entity or menu, slots read as empty with count 0 and writes are skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or scoreboard name to work with, so the call ends before
		// anything is touched.
		if (entity == null)
			return;
		// LianGu is the master switch; the completion and deadline branches clear it, after which
		// later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with ambient and particle flags both false, and it is only
			// added on the server side. It is re-added on each call, so it stays active only while
			// calls keep coming at least every 10 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows before the GuFang test, so it keeps counting even while GuFang holds
				// some other value and no progress is being made.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the value 362 selects this procedure's steps; with any other GuFang nothing
			// below runs, although lg_ke keeps climbing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 362) {
				// every 30 ticks the refinement progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke is zeroed in the same step that progress rises, so each further
						// point of progress needs the full count again rather than firing on every
						// later call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check comes before the window and deadline checks, and it zeroes
				// LianGuJinDu. Those later checks therefore read 0 in the same call and none of
				// them fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, GuFang and LianGu are all reset before the roll, so the run is
						// over whatever the outcome, and a second call cannot reach this branch
						// again.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both scores must be exactly 1, meaning both material windows were passed.
					// When either one is not 1, the run simply ends here with no roll, no item, no
					// message and no score reset.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.2 plus 0.00025 per point of liupai_liandao plus 0.01 per
						// point of LianGuChengGongLv. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, and a sum of 1 or more
						// makes success certain because Math.random() is always below 1.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Without a player whose open menu is a MenuAccessor, no item is
							// created, but the success message, the reward and the resets below
							// still take place.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The new stack is copied and then forced to a count of exactly
								// one before it is placed.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_5.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Without a MenuAccessor menu
								// no item is placed, yet the message, the reward and the resets
								// below still happen.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot change to the client; without
								// it the menu display may lag behind the server state.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side so that a client-side
							// call does not show it a second time; the text is kept as given.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao, which by the formula
								// above raises the chance of later runs by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both scores are set back to 0 so that the next run has to pass
								// both windows again. Each objective is created first, as a dummy
								// integer objective, if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items set aside in slots 10-17 are cleared and not
							// returned, so enchanted materials are used up along with the rest.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// failed refinement: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each slot from 10 to 17 is copied and handed back with its own
								// count. Without a MenuAccessor menu the copy is an empty stack
								// and the count read is 0.
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player
										&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after every item has been given, because
							// clearing them first would make the copies above read empty stacks
							// and the items would be lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// Failure damage is zhuanshu × 1000, so zhuanshu 2 deals 2000 generic
							// damage. The damage holder is looked up through the world, and
							// holderOrThrow throws if the GENERIC type is not registered.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. For example, zuida_hunpo 100 and zhuanshu 2 leave
								// hunpo at exactly 80, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
										* 10;
								_vars.markSyncDirty();
							}
							// The message is sent only on the server side; the text is kept as
							// given.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The scores are cleared on failure too, so the next run starts
								// with both windows still to be passed.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-refinement material check, accepted at progress 20-40
				if (getEntityScore("中途加材料1", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_3.get()
						&& getAmountInGUISlot(entity, 3) == 1
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_3.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_3.get()
						&& getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_2.get()
						&& getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_2.get()
						&& getAmountInGUISlot(entity, 7) == 1 ? 1 : 0) == 1) {
					{
						// This runs once the first window matches. The score must not already be
						// 1, progress must be 20-40 inclusive, slots 0-2 must be empty, slots 3-5
						// must each hold exactly one JUN_HAO_GU_3, and slots 6-7 must each hold
						// exactly one JUN_HAO_GU_2, so a stack of two in any of them fails.
						// Without a MenuAccessor menu every slot reads as empty, so slot 3 can
						// never match.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted Gu in slots 3-7 are kept aside in slots 13-17
					if (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// A copy is set aside only when the item in slot 3 has either the
						// ben_ming_gu or the lian_gu_shi_bao_liu enchantment at a non-zero level.
						// The lookup throws if either enchantment is missing from the world's
						// registry. Slots 3-7 map to slots 13-17 in order, and each copy replaces
						// whatever the target slot held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// Same rule as for slot 3, here from slot 4 to slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// Same rule, from slot 5 to slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// Same rule, from slot 6 to slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						// Same rule, from slot 7 to slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player
									&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 0-7 are cleared, which uses up the materials. This must follow the
					// copies above, because those copies read slots 3-7; items without either
					// enchantment are simply gone.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// second mid-refinement material check, accepted at progress 50-70
				if (getEntityScore("中途加材料2", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0 ? 1 : 0) == 1) {
					{
						// This runs once the second window matches. The score must not already be
						// 1, progress must be 50-70 inclusive, slots 0-2 must each hold exactly 64
						// GUCAIYUANSHI, and slots 3-7 must be empty. With fewer than 64 in any of
						// the first three slots the check does not pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The second window takes all eight slots with nothing set aside, so the 192
					// GUCAIYUANSHI are consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// missing materials at the end of a window make the refinement fail
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This fires only when progress is exactly 40. The first window check runs
					// earlier in the same call, so materials placed by the time progress reaches
					// 40 still set the score in time to avoid it. Damage here is zhuanshu × 10, so
					// zhuanshu 3 deals 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The same hunpo formula as the final failure: zuida_hunpo 100 with
						// zhuanshu 3 leaves hunpo at 70.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10-17 is returned as a whole-stack copy and then emptied
					// straight away, one slot at a time, so no item is given twice.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run. Without this,
						// progress would stay at 40 for several calls until lg_ke reached its
						// threshold again, and the penalty would repeat on each of them.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the same deadline for the second window at progress exactly 70. The
				// earlier 50-70 check in the same call can still set the score in time to avoid
				// it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same hunpo formula as above, e.g. zuida_hunpo 100 and zhuanshu 1 leave
						// 90.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// As at the first deadline, each set-aside stack is given back before its slot
					// is emptied.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are cleared so that this penalty runs only
						// once per run.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, which the callers treat the same as a score
	 * other than 1. When it does exist, getOrCreatePlayerScore also creates an entry for this
	 * holder at its default value if there was none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		}
		return 0;
	}

	/**
	 * Returns 0 for anything but a player with a MenuAccessor menu, which the material checks read
	 * the same way as an empty slot. An index outside the menu's slot list throws from get rather
	 * than returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
