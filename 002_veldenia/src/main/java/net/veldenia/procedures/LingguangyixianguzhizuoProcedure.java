/*
 * Checks a player's open mod menu for one fixed recipe and, when it matches, uses up the inputs
 * and starts a new refining state. execute reads slots through the menu's MenuAccessor and gets
 * stack counts from getAmountInGUISlot. It acts only when the player's LianGu flag is false, slot
 * 8 holds LINGGUANYIXIANGU, slots 0–2 each hold exactly one of three specific items and slots 3–7
 * are empty. On a match, each input stack with either of two mod enchantments is copied ten slots
 * higher, slots 0–7 are cleared, a scoreboard score is zeroed, player variables are reset and a
 * short effect is applied. The copies must run before the clearing, because they read the input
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for the procedure; both methods are static and keep no fields, so each call
 * works only on the entity and world passed in.
 */
public class LingguangyixianguzhizuoProcedure {
	/**
	 * 灵光一线蛊制作：
	 * - 8 号槽为灵光一线蛊，0/1/2 号槽各放一个对应材料，3-7 号槽必须为空。
	 * - 带本命蛊或炼蛊失败保留附魔的材料复制到 10-17 号槽。
	 * - 清空 0-7 号槽，重置炼蛊进度并设置蛊方。
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call at once, before getData is reached.
		if (entity == null) {
			return;
		}

		// 正在炼蛊时不处理
		boolean shouldSkip = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu;

		// While the LianGu flag is true nothing below runs, so a call during an active refine
		// leaves slots and variables untouched.
		if (!shouldSkip) {
			// When the entity is not a Player or its open menu is not a MenuAccessor, the check
			// uses ItemStack.EMPTY, whose item is air, so every slot test below fails and the
			// recipe never matches. Slot 8 is matched on item type only, so its stack size does
			// not matter.
			boolean slot8_ok = (entity instanceof Player _plrSlotEil8
					&& _plrSlotEil8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEil8 ? _mSlotEil8.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.LINGGUANYIXIANGU.get();
			// 材料检测：0,1,2 号槽各一个
			boolean slot0_ok = (entity instanceof Player _plrSlotEil0
					&& _plrSlotEil0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEil0 ? _mSlotEil0.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get() && (getAmountInGUISlot(entity, 0) == 1);
			// Same pattern as slot 0: the item type must match and the count must be exactly 1, so
			// a stack of two XINGHUOGU fails the recipe.
			boolean slot1_ok = (entity instanceof Player _plrSlotEil1
					&& _plrSlotEil1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEil1 ? _mSlotEil1.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XINGHUOGU.get() && (getAmountInGUISlot(entity, 1) == 1);
			// Third ingredient, with the same exactly-one rule; all three input checks need a menu
			// with at least nine slots, since slot 8 is read too.
			boolean slot2_ok = (entity instanceof Player _plrSlotEil2
					&& _plrSlotEil2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEil2 ? _mSlotEil2.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get() && (getAmountInGUISlot(entity, 2) == 1);

			// 3..7 号槽必须为空
			boolean emptiesOK = true;
			// Each of slots 3 to 7 must be air with count 0; a single filled slot sets emptiesOK
			// to false, and later empty slots never set it back.
			for (int i = 3; i <= 7; i++) {
				// Reads the stack fresh for each index; without a MenuAccessor this is EMPTY,
				// which would pass the test, but slot8_ok already fails in that case.
				ItemStack _emptyStack = entity instanceof Player _plrSlotEmpty
						&& _plrSlotEmpty.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEmpty ? _mSlotEmpty.getSlots().get(i).getItem() : ItemStack.EMPTY;
				// Both tests are needed together: the item type must be air and getAmountInGUISlot
				// must report 0.
				if (!(_emptyStack.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, i) == 0))
					emptiesOK = false;
			}

			// All five conditions must hold; with one missing, no slot, score or variable changes.
			if (slot8_ok && slot0_ok && slot1_ok && slot2_ok && emptiesOK) {
				// 带本命蛊或炼蛊失败保留附魔的材料复制到 10-17 号槽
				{
					// True when the slot 0 stack has a nonzero level of either
					// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow throws when
					// that key is not in the world's enchantment registry, so both enchantments
					// must be registered for this lookup to run. The same test repeats below for
					// slots 1 to 7.
					boolean _hasEnch0 = (entity instanceof Player _plrEnch0
							&& _plrEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch0 ? _mEnch0.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch0b
											&& _plrEnch0b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch0b
													? _mEnch0b.getSlots().get(0).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					// Output slot = input slot + 10, so input 0 goes to 10 and input 7 goes to 17;
					// the menu must expose these higher slots for a write to run.
					if (_hasEnch0 && entity instanceof Player _plrClone0 && _plrClone0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone0) {
						// copy() makes a separate stack, so the later clearing of slot 0 does not
						// change what ends up in slot 10.
						ItemStack _seCopy0 = (entity instanceof Player _plrTmp0 && _plrTmp0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp0
								? _mTmp0.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from the live slot; for slots 0–2 the recipe check has
						// already fixed it at 1.
						_seCopy0.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is copied into the player's inventory first, so
						// overwriting it does not destroy that item.
						_plrClone0.getInventory().placeItemBackInInventory(_mClone0.getSlots().get(10).getItem().copy());
						// Puts the preserved ingredient into the output slot, replacing the stack
						// that was just returned to the inventory.
						_mClone0.getSlots().get(10).set(_seCopy0);
						// Sends the changed slot contents to the client so the open screen shows
						// the copy.
						_plrClone0.containerMenu.broadcastChanges();
					}
				}
				{
					// Same enchantment test for slot 1; a match fills slot 11, and the item slot
					// 11 held goes back to the inventory first.
					boolean _hasEnch1 = (entity instanceof Player _plrEnch1
							&& _plrEnch1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch1 ? _mEnch1.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch1b
											&& _plrEnch1b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch1b
													? _mEnch1b.getSlots().get(1).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch1 && entity instanceof Player _plrClone1 && _plrClone1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone1) {
						ItemStack _seCopy1 = (entity instanceof Player _plrTmp1 && _plrTmp1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp1
								? _mTmp1.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy1.setCount(getAmountInGUISlot(entity, 1));
						_plrClone1.getInventory().placeItemBackInInventory(_mClone1.getSlots().get(11).getItem().copy());
						_mClone1.getSlots().get(11).set(_seCopy1);
						_plrClone1.containerMenu.broadcastChanges();
					}
				}
				{
					// Same test for slot 2, with output to slot 12.
					boolean _hasEnch2 = (entity instanceof Player _plrEnch2
							&& _plrEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch2 ? _mEnch2.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch2b
											&& _plrEnch2b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch2b
													? _mEnch2b.getSlots().get(2).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch2 && entity instanceof Player _plrClone2 && _plrClone2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone2) {
						ItemStack _seCopy2 = (entity instanceof Player _plrTmp2 && _plrTmp2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp2
								? _mTmp2.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy2.setCount(getAmountInGUISlot(entity, 2));
						_plrClone2.getInventory().placeItemBackInInventory(_mClone2.getSlots().get(12).getItem().copy());
						_mClone2.getSlots().get(12).set(_seCopy2);
						_plrClone2.containerMenu.broadcastChanges();
					}
				}
				{
					// Slots 3 to 7 use the same pattern, each with output to its slot plus ten (13
					// to 17).
					boolean _hasEnch3 = (entity instanceof Player _plrEnch3
							&& _plrEnch3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch3 ? _mEnch3.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch3b
											&& _plrEnch3b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch3b
													? _mEnch3b.getSlots().get(3).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch3 && entity instanceof Player _plrClone3 && _plrClone3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone3) {
						ItemStack _seCopy3 = (entity instanceof Player _plrTmp3 && _plrTmp3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp3
								? _mTmp3.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy3.setCount(getAmountInGUISlot(entity, 3));
						_plrClone3.getInventory().placeItemBackInInventory(_mClone3.getSlots().get(13).getItem().copy());
						_mClone3.getSlots().get(13).set(_seCopy3);
						_plrClone3.containerMenu.broadcastChanges();
					}
				}
				{
					boolean _hasEnch4 = (entity instanceof Player _plrEnch4
							&& _plrEnch4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch4 ? _mEnch4.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch4b
											&& _plrEnch4b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch4b
													? _mEnch4b.getSlots().get(4).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch4 && entity instanceof Player _plrClone4 && _plrClone4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone4) {
						ItemStack _seCopy4 = (entity instanceof Player _plrTmp4 && _plrTmp4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp4
								? _mTmp4.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy4.setCount(getAmountInGUISlot(entity, 4));
						_plrClone4.getInventory().placeItemBackInInventory(_mClone4.getSlots().get(14).getItem().copy());
						_mClone4.getSlots().get(14).set(_seCopy4);
						_plrClone4.containerMenu.broadcastChanges();
					}
				}
				{
					boolean _hasEnch5 = (entity instanceof Player _plrEnch5
							&& _plrEnch5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch5 ? _mEnch5.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch5b
											&& _plrEnch5b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch5b
													? _mEnch5b.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch5 && entity instanceof Player _plrClone5 && _plrClone5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone5) {
						ItemStack _seCopy5 = (entity instanceof Player _plrTmp5 && _plrTmp5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp5
								? _mTmp5.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy5.setCount(getAmountInGUISlot(entity, 5));
						_plrClone5.getInventory().placeItemBackInInventory(_mClone5.getSlots().get(15).getItem().copy());
						_mClone5.getSlots().get(15).set(_seCopy5);
						_plrClone5.containerMenu.broadcastChanges();
					}
				}
				{
					boolean _hasEnch6 = (entity instanceof Player _plrEnch6
							&& _plrEnch6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch6 ? _mEnch6.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch6b
											&& _plrEnch6b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch6b
													? _mEnch6b.getSlots().get(6).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch6 && entity instanceof Player _plrClone6 && _plrClone6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone6) {
						ItemStack _seCopy6 = (entity instanceof Player _plrTmp6 && _plrTmp6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp6
								? _mTmp6.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy6.setCount(getAmountInGUISlot(entity, 6));
						_plrClone6.getInventory().placeItemBackInInventory(_mClone6.getSlots().get(16).getItem().copy());
						_mClone6.getSlots().get(16).set(_seCopy6);
						_plrClone6.containerMenu.broadcastChanges();
					}
				}
				{
					boolean _hasEnch7 = (entity instanceof Player _plrEnch7
							&& _plrEnch7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch7 ? _mEnch7.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _plrEnch7b
											&& _plrEnch7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnch7b
													? _mEnch7b.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
					if (_hasEnch7 && entity instanceof Player _plrClone7 && _plrClone7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mClone7) {
						ItemStack _seCopy7 = (entity instanceof Player _plrTmp7 && _plrTmp7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp7
								? _mTmp7.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_seCopy7.setCount(getAmountInGUISlot(entity, 7));
						_plrClone7.getInventory().placeItemBackInInventory(_mClone7.getSlots().get(17).getItem().copy());
						_mClone7.getSlots().get(17).set(_seCopy7);
						_plrClone7.containerMenu.broadcastChanges();
					}
				}

				// 清空 0-7 号槽
				{
					// Only slots 0 to 7 are emptied. Slot 8 is not
					// touched.
					if (entity instanceof Player _plrClrS1 && _plrClrS1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mS1) {
						// Runs only after all eight copy blocks, so enchanted ingredients are
						// already saved in slots 10–17 before their inputs are emptied.
						_mS1.getSlots().get(0).set(ItemStack.EMPTY);
						_mS1.getSlots().get(1).set(ItemStack.EMPTY);
						_mS1.getSlots().get(2).set(ItemStack.EMPTY);
						_mS1.getSlots().get(3).set(ItemStack.EMPTY);
						_mS1.getSlots().get(4).set(ItemStack.EMPTY);
						_mS1.getSlots().get(5).set(ItemStack.EMPTY);
						_mS1.getSlots().get(6).set(ItemStack.EMPTY);
						_mS1.getSlots().get(7).set(ItemStack.EMPTY);
						// One broadcast after all eight writes syncs the cleared slots to the
						// client in a single pass.
						_plrClrS1.containerMenu.broadcastChanges();
					}
				}

				{
					Entity _ent = entity;
					// The scoreboard comes from the entity's own level, so the score is kept per
					// level.
					Scoreboard scoreboard = _ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("中途加材料");
					// The objective is created on first use as a dummy integer objective with the
					// same text as its name, so later calls reuse it and don't add a second one.
					if (objective == null) {
						objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the scoreboard name alone, so it works even for an
					// entity that is not a tracked scoreboard player.
					ScoreAccess score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective);
					// Zeroing this counter marks the start of a new refine with no materials added
					// during it.
					score.set(0);
				}

				{
					// Changes go to the attached PlayerVariables object; markSyncDirty then flags
					// them so the new values are synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Progress restarts from 0 for the new refine.
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					// Stores recipe id 170 in GuFang, choosing which recipe the new refine uses.
					_vars.GuFang = 170.0;
					_vars.markSyncDirty();
				}

				// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, with
				// ambient off and particles hidden, so it acts as a brief signal and not a lasting
				// buff.
				if (entity instanceof LivingEntity _livEnt101 && !_livEnt101.level().isClientSide())
					_livEnt101.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
			}
		}
	}

	// 获取 GUI 槽位中的物品数量
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Returns a count only when the entity is a Player whose open menu is a MenuAccessor;
		// every other case falls through to 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack also gives 0, and an empty stack reports count 0, so an empty slot and
			// a missing menu give the same result.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
