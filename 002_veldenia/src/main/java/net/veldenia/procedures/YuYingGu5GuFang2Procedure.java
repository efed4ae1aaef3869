/*
 * Advances a GuFang 504 run kept in the entity's PLAYER_VARIABLES attachment and in two scoreboard
 * scores, reading and writing slots of the player's open MenuAccessor menu. While LianGu is true,
 * each call reapplies LIAN_GU_ZHONG and counts in lg_ke, and every 30 counts add one to
 * LianGuJinDu. Inside LianGuJinDu 20-40 and 50-70, a fixed item set in slots 0-7 is consumed and
 * its score is set to 1; lacking that set at 40 or 70 ends the run with damage. At 100, with both
 * scores at 1, a random roll either gives YU_YING_GU_5 or returns slots 10-17 and hurts the
 * entity.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuYingGu5GuFang2Procedure {
	/**
	 * The checks below run in a fixed order within one call: first the completion test at 100,
	 * then the two material windows, then the deadlines at 40 and 70. Each one reads LianGuJinDu
	 * as the steps before it left it. Calling with LianGu false changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any attachment or scoreboard access.
		if (entity == null)
			return;
		// LianGu gates the whole method. Each path that ends a run sets it to false, so later
		// calls return here without touching lg_ke.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, no ambient flag and no particles, and is
			// added only when not on the client side. It is added again on every call, so it
			// lapses about 10 ticks after calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by 1 on every call with LianGu set, whatever GuFang holds; only the
				// GuFang 504 branch below reads it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// All progress, material and completion logic in this method applies only to GuFang
			// 504; any other value just keeps the effect and the lg_ke count going.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 504) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. The 30th call since the last reset gives 30
				// / 20 = 1.5, so lg_ke returns to 0 and LianGuJinDu gains 1; reaching 100 from 0
				// therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20d >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke restarts at 0 instead of keeping any surplus, so a count built up
						// while GuFang was not 504 yields at most one LianGuJinDu step.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Steps of 1.0 keep LianGuJinDu on whole numbers when it starts from a
						// whole number, which the exact == tests at 40, 70 and 100 rely on.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// This is tested right after the increment, so the call that lifts LianGuJinDu to
				// 100 also finishes the run. The three fields are cleared before the roll whatever
				// its outcome; if either score is not 1, the run ends here with no item, message,
				// damage or slot change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing LianGuJinDu here keeps the window and deadline tests later in
						// this same call from firing, since they read it again and need values
						// from 20 to 70.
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
					// Both mid-refining materials must have been added for the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && (getEntityScore("中途加材料2", entity) == 1)) {
						// The success chance is 0.2 + liupai_liandao * 0.00025 + LianGuChengGongLv
						// * 0.01, compared against Math.random() in [0, 1). For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4;
						// once the sum reaches 1, every roll succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								Entity _player = entity;
								// The product is handed over only when the entity is a player
								// whose open menu is a MenuAccessor. Otherwise this block does
								// nothing, but the message, the liupai_liandao gain and the resets
								// below still happen.
								if (_player instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mouseInv) {
									ItemStack _itemstack = new ItemStack(VeldeniaModItems.YU_YING_GU_5.get()).copy();
									_itemstack.setCount(1);
									// Slot 9 receives the product. While slot 9 still holds an
									// earlier item, the product goes to the player's inventory
									// instead.
									if (_mouseInv.getSlots().get(9).getItem().isEmpty())
										_mouseInv.getSlots().get(9).set(_itemstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_plrInv, _itemstack);
									// Sends the changed slot contents to the player's client.
									_plrInv.containerMenu.broadcastChanges();
								}
							}
							// Sent only from the server side; a client-side call skips the message
							// but still runs the rest of this branch.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20, which raises the next success chance by 20
								// * 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Both objectives are created on first use as dummy integer
								// objectives. This player's entry is then set to 0, so a new run
								// must supply both material sets again.
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, 
										Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
								// ScoreHolder.forNameOnly keys the entry by scoreboard name, the
								// same key that getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, 
										Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the copies held in slots 10-17 are discarded rather than
							// returned.
							if (entity instanceof Player _player) {
								AbstractContainerMenu _current = _player.containerMenu;
								if (_current instanceof VeldeniaModMenus.MenuAccessor) {
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(10).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(11).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(12).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(13).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(14).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(15).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(16).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Slot 10 is copied before any slot is cleared; when the menu is
								// not a MenuAccessor, the copy is of an empty stack.
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count read back from the same slot equals the copied stack's
								// own count, so the returned stack matches the slot.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// Each kept stack goes to the player through ItemHandlerHelper.
								// This happens for slots 10 to 17 in turn, all before the clearing
								// block below.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Slots 11 and 12 are returned the same way, although this method
								// only ever empties them and fills slots 13-17 alone.
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ownerPlayer && _ownerPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								Entity _player = entity;
								// The slots are cleared only after all eight stacks were handed
								// back; reversing the order would return empty stacks.
								if (_player instanceof Player _plrInv && _plrInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mouseInv) {
									_mouseInv.getSlots().get(10).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(11).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(12).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(13).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(14).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(15).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(16).set(ItemStack.EMPTY);
									_mouseInv.getSlots().get(17).set(ItemStack.EMPTY);
									_plrInv.containerMenu.broadcastChanges();
								}
							}
							// Failure damage is zhuanshu * 1000 of the generic damage type, so
							// zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo -
								// zhuanshu * 10. For example, zuida_hunpo 100 and zhuanshu 2 give
								// 80, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Both scores return to 0 on failure too, so either outcome leaves
								// the next run needing both material sets.
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, 
										Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, 
										Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
										true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-refining material: slots 0-7 must hold exactly this recipe between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
								? (_pmenu0.getSlots().get(0).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(1).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(2).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(3).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_YING_GU_4.get() && getAmountInGUISlot(entity, 3) == 1)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(4).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(5).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YING_YU_4.get() && getAmountInGUISlot(entity, 5) == 10)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(6).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YING_DAN_4.get() && getAmountInGUISlot(entity, 6) == 10)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(7).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YING_YU_4.get() && getAmountInGUISlot(entity, 7) == 10)
						? true : false) == true) {
					{
						// This block is entered only when the 中途加材料1 score is not yet 1 and
						// LianGuJinDu is 20 to 40. Slots 0-2 must be empty, slot 3 must hold one
						// YU_YING_GU_4, slot 4 must hold 64 GUCAIXIANXUE, and slots 5-7 must hold
						// ten each of YING_YU_4, YING_DAN_4 and YING_YU_4. Counts must match
						// exactly, so 63 in slot 4 fails. A non-player, or a player without a
						// MenuAccessor menu, reads every slot as an empty air stack and so never
						// qualifies.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, 
								Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
						// Setting the score to 1 stops this block from repeating later in the
						// window, keeps the deadline at 40 from firing, and counts toward the
						// final roll at 100.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept aside in slots 13-17 so they can be returned on failure
					if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true))) {
						// A slot 3 stack carrying either enchantment is copied into slot 13 before
						// slots 0-7 are cleared below. The failure paths hand slots 10-17 back, so
						// a failed run returns it.
						if (entity instanceof Player _player) {
							AbstractContainerMenu _current = _player.containerMenu;
							if (_current instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
										? _pmenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy());
								// The copy keeps the full count, which here is the single required
								// item.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The same test is applied to slot 4, copying into slot 14; slots 3-7 each
					// pair with slot i + 10. Both registry lookups use getOrThrow, so each throws
					// if its enchantment key is not registered.
					if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _current = _player.containerMenu;
							if (_current instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
										? _pmenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 5, holding ten YING_YU_4, is kept in slot 15 when enchanted.
					if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _current = _player.containerMenu;
							if (_current instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
										? _pmenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 6 is kept in slot 16 when enchanted.
					if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _current = _player.containerMenu;
							if (_current instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
										? _pmenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 7 holds the same item as slot 5 but is kept in its own slot, 17.
					if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0 ? _pmenu0.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _current = _player.containerMenu;
							if (_current instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
										? _pmenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The recipe is consumed here: slots 0-7 are emptied after the copies above,
					// since copying afterwards would only yield empty stacks.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _current = _player.containerMenu;
						if (_current instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(0).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(1).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(2).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(3).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(4).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(5).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(6).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second mid-refining material: slots 0-7 must hold exactly this recipe between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
								? (_pmenu0.getSlots().get(0).getItem())
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(1).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(2).getItem())
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(3).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(4).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(5).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(6).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu0
										? (_pmenu0.getSlots().get(7).getItem())
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
						? true : false) == true) {
					{
						// The second window needs the 中途加材料2 score not yet at 1, LianGuJinDu from
						// 50 to 70, 64 GUCAIYUANSHI in each of slots 0-2, and slots 3-7 empty,
						// again with exact counts. Nothing from this set is kept aside, so a later
						// failure returns none of it.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, 
								Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
						// A score of 1 here stops a repeat and keeps the deadline at 70 from
						// firing.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 10-17 are left as they are, keeping any copies made in the first
					// window.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _current = _player.containerMenu;
						if (_current instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(0).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(1).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(2).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(3).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(4).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(5).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(6).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _current).getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// A set placed by the call that raises LianGuJinDu to 40 is still accepted,
				// because the window test above runs first. If the set is missing then, this
				// deadline fires in that same call; since it clears LianGu, it fires at most once
				// per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The deadline damage is zhuanshu * 10, a hundredth of the final-roll failure
					// damage, so zhuanshu 2 deals 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// hunpo gets the same absolute assignment as on a failed final roll.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each kept stack in slots 10-17 goes back to the player one slot at a time,
					// and each slot is emptied right after its copy is given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Copying first means that emptying the slot cannot affect the stack
							// already handed over.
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
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, 
								Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting LianGuJinDu, GuFang and LianGu ends the run, so the next call
						// stops at the LianGu gate.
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
				// This mirrors the 40 deadline for the second set: a set placed by the call that
				// raises LianGuJinDu to 70 still counts, because its window test runs first.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// The damage is zhuanshu * 10, as at 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns any stacks the first window set aside, since the second window keeps
					// none.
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
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, 
								Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Reads an entity's value in the named objective by its scoreboard name. A missing objective
	 * yields 0 without being created, so the != 1 tests above pass for a player who never set that
	 * score.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the name if none exists, so a read under an
		// existing objective also registers the player there.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu, or 0 for a non-player or a
	 * menu that is not a MenuAccessor. sltid indexes the getSlots() list directly, so it must be
	 * within that list's size.
	 */
	private static int getAmountInGUISlot(Entity _entity, int sltid) {
		if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
			ItemStack stk = _accessor.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// An empty slot already yields 0 through getCount, so the fallback and an empty slot read
		// the same.
		return 0;
	}
}
