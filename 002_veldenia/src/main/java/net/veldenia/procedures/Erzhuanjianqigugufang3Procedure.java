/*
 * Advances one step of a timed crafting attempt each time execute runs, keeping all state in the
 * player's attached variables and a per-player score used as a flag. A call counter, lg_ke,
 * becomes progress in LianGuJinDu at one point per 30 calls, but only while GuFang is 608. Between
 * progress 50 and 70, exact ingredients in menu slots 3 to 6 set the flag, consume slots 3 to 7
 * and keep enchanted stacks in slots 12 to 17. Reaching 70 unflagged fails the attempt. At 100, a
 * flagged attempt rolls for success; failure deals damage, recomputes hunpo and returns slots 10
 * to 17.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds one static entry point and two lookups with no fields, so every bit of state lives in the
 * player variables and the scoreboard objective named "中途加材料".
 */
public class Erzhuanjianqigugufang3Procedure {
	/**
	 * Must be called repeatedly for the same entity while its LianGu flag is set, and later checks
	 * read values that earlier steps in the same call have just written. A null entity returns at
	 * once. For a non-player entity every slot read yields ItemStack.EMPTY and every menu write is
	 * skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true; both the success and failure endings clear it,
		// which stops all later calls at this check.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			{
				// The effect lasts only 10 ticks, so it stays on only while calls keep arriving;
				// it uses amplifier 0, is not ambient, shows no particles, and is added only on
				// the logical server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke rises by one on every call with LianGu set, even when GuFang is not 608,
				// so it may already exceed 30 when the recipe check below first passes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Everything below runs only for the GuFang value 608; any other value leaves progress
			// and the slots untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 608.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30, so progress gains one point per 30 calls
				// and the counter restarts at 0; climbing from 0 to 100 therefore takes about 3000
				// calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress moves in steps of exactly 1.0 from 0.0, which keeps this exact double
				// comparison reachable. The attempt state is cleared first, so the outcome below
				// runs once, and later calls stop at the LianGu check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome roll happens only when the flag score is 1; with any other score
					// the attempt simply ends with the state cleared above and no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 10 and 5 give 0.8 + 0.02 +
						// 0.05 = 0.87. Once the sum reaches 1.0 the roll always succeeds, because
						// Math.random() stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, a stack in slot 0 that carries the ben_ming_gu
							// enchantment is consumed by emptying the slot, while a stack without
							// it stays. The lookup goes through lookupOrThrow and getOrThrow, so
							// an unregistered enchantment throws instead of reading as level 0.
							if ((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setval = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
								_setval.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setval);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setval);
								_player.containerMenu.broadcastChanges();
							}
							// The message is shown only on the server side, so the client never
							// adds a second copy.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later rolls by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// Resetting the score to 0 clears the flag, so the next attempt
								// must supply the midway materials again. The objective is created
								// as a dummy integer objective if it does not yet exist.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are discarded, not
							// returned, unlike in the failure branch below.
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
							// On a failed roll, slots 10 to 17 are each copied with their current
							// count and handed to the player, one slot at a time. The copies must
							// be taken before the clearing further down; in the reverse order,
							// every copy would be an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// This clearing follows all eight hand-outs above, so each kept stack
							// is returned once and then removed from the menu.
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
							// Failure damage is generic and equals zhuanshu × 10; for zhuanshu 2
							// that is 20 damage, and zhuanshu 0 deals none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: with zuida_hunpo 100 and zhuanshu 2 it becomes
								// 80, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The flag is reset here too, so a failed roll also requires fresh
								// midway materials on the next attempt.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The midway step needs the flag not yet at 1, progress from 50 to 70 inclusive,
				// and exact counts in the open menu: one JIAN_QI_GU_1 in slot 3, one golden sword
				// in slot 4, ten GU_CAI_CHI_LIAN_JIN in slot 5 and fifty GUCAIYUANSHI in slot 6. A
				// larger count fails the check just as a smaller one does. Slots 2 and 7 are not
				// inspected.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0
						&& ((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_1
								.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.GOLDEN_SWORD && getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN
										.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get()
								&& getAmountInGUISlot(entity, 6) == 50) == true) {
					{
						// Setting the flag here, before the progress-70 check further down, means
						// materials supplied at exactly 70 still save the attempt; the flag also
						// keeps this block from running again later in the same attempt.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack in slot 2 that carries either enchantment is copied to slot 12
					// (source slot + 10) with its full count, and slot 2 is then emptied.
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						// The copy takes its count from getAmountInGUISlot, so a multi-item stack
						// moves intact, and whatever slot 12 held is overwritten.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 follow the same rule as slot 2 and are copied to their index
					// plus 10, but they are not emptied one by one; the block after them empties
					// all five whether or not they were copied.
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 is not part of the ingredient check, yet a marked stack there is
					// still kept in slot 17, and the slot is emptied along with the others.
					if (((entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot && _plrCldCheckSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The ingredients in slots 3 to 7 are consumed here, and only marked stacks
					// survive as copies in slots 13 to 17. Slot 2 is emptied only when its stack
					// was marked, so an unmarked item there stays in place.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// If progress reaches 70 without the midway materials, the attempt fails. The
				// failure costs the same damage and hunpo as a failed roll, and likewise the
				// stacks kept in slots 10..17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					// This fires on the first call where progress equals 70 with the flag unset;
					// the resets below clear LianGu, so it fires at most once per attempt.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The loop returns and clears slots 10 to 17 in one pass, copying each slot
					// before emptying it; an empty slot yields an empty copy.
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
						// Progress, recipe number and the LianGu flag are all cleared, so later
						// calls stop at the top check until something starts a new attempt.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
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
	 * Reads the entity's value in the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0, and a missing entry in an existing objective is created by
	 * getOrCreatePlayerScore and reads as 0 as well.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It gives 0 for a
	 * non-player, for a menu that is not a MenuAccessor, and for an empty slot, since
	 * ItemStack.EMPTY has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
				ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
				if (_stk != null)
					return _stk.getCount();
			}
		}
		return 0;
	}
}
